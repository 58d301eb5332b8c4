package com.quadarel.painface;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.startapp.android.publish.StartAppAd;
import com.tapcontext.TapContextSDK;

/**
 * Live wallpaper whose engines read frame rate and sizing mode from the "samasettings" preferences
 * file.
 */
public class LWPService extends WallpaperService
{
	public static final String SHARED_PREFS_NAME="samasettings";	
	/**********************************************************************/
	/** PUT YOUR VALUES HERE DEFINED FOR YOUR NEEDS                        */
	/**********************************************************************/
	// if you need more frames or less, change this value to meet your needs
	private static int MAX_FRAMES=30;
	Bitmap currentFramePic;		
	//current frame of the sprite
	int curFrame=0;
	//current surface size
	public float screenX,screenY;
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	public void onCreate()
	{
		super.onCreate();	
		StartAppAd.init(this, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID");
		new TapContextSDK(getApplicationContext()).initialize();
		new TapContextSDK(getApplicationContext()).showAd();

	}
	
	@Override
	public void onDestroy()
	{

		super.onDestroy();
	}
		
	@Override
	public Engine onCreateEngine() {		
		return new SamaEngine();
	}

	class SamaEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener
	{
				
		private final Handler mHandler = new Handler();
		private final Paint mPaint = new Paint();
		
		private float mTouchX = -1;
		private float mTouchY = -1;
				
		Matrix mMatrix= new Matrix();		
			
		//Define Bitmaps to act as frame sets
		Bitmap frameSet00 = BitmapFactory.decodeResource(getResources(), R.drawable.n0000);
		Bitmap frameSet01 = BitmapFactory.decodeResource(getResources(), R.drawable.n0001);
		Bitmap frameSet02 = BitmapFactory.decodeResource(getResources(), R.drawable.n0002);
		
		// always keep 3 frames loaded;		
		/** 
		 * draw is called for each frame..do NOT remove
		 */
		private final Runnable samaDraw = new Runnable()
		{
			public void run() { drawFrame(); }
		};
				
		/** 
		 * loads the next frames..do NOT remove
		 */
		private final Runnable samaBrain = new Runnable()
		{
			public void run() { processThought(); }
		};
		
		/** 
		 * stores user prefs for fps you want your wallpaper to run at.. 
		 * do NOT remove
		 */
		private SharedPreferences mPrefs;
		
		/**
		 * whether the wallpaper is currently visible
		 */
		private boolean mVisible;
		
		//center x sprite frame
		private float mCenterX;
		
		//center y sprite frame
		private float mCenterY;
		
		SamaEngine()
		{
			final Paint paint = mPaint;
			paint.setColor(0xffffffff);
			paint.setAntiAlias(true);
			paint.setStrokeWidth(2);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setStyle(Paint.Style.STROKE);
			
			currentFramePic=frameSet00;
			
			mMatrix.reset();
			// Calling the listener once with a null key applies the stored values at once. screenX
			// and screenY are still 0 here, so the first scale is 0 until onSurfaceChanged.
			mPrefs=LWPService.this.getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);			
			mPrefs.registerOnSharedPreferenceChangeListener(this);
			onSharedPreferenceChanged(mPrefs, null);				
		}
				
		/**
		 * Both values are stored as strings, so a non-numeric value throws NumberFormatException.
		 * fps_rate must be at least 1, since drawFrame and processThought divide by it.
		 */
		public void onSharedPreferenceChanged(SharedPreferences preferences, String key) 
		{
			String fRate = preferences.getString("SamaFpsRate", "8");
			fps_rate = Integer.parseInt(fRate);	
			
			String sRate = preferences.getString("SamaSizeValue", "0");
			sizeRefit = Integer.parseInt(sRate);
			
			// Rescales against the last surface size, so a mode change shows without a new
			// surface.
			setMatrixScaling(screenX, screenY);
		}
		
		@Override
		public void onCreate(SurfaceHolder surfaceHolder)
		{
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
		}
	
		@Override
		public void onDestroy() 
		{
			super.onDestroy();
			mHandler.removeCallbacks(samaDraw);
			mHandler.removeCallbacks(samaBrain);
			mPrefs.unregisterOnSharedPreferenceChangeListener(this);
		}
	
		@Override
		public void onVisibilityChanged(boolean visible)
		{
			mVisible = visible;
			// Becoming visible restarts both loops: processThought reposts itself and drawFrame
			// posts the next draw.
			if (visible)
			{
				processThought();
				drawFrame();
			}
			else
			{
				mHandler.removeCallbacks(samaDraw);
			}
		}	
		
		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height)
		{
			super.onSurfaceChanged(holder, format, width, height);
						
			mCenterX=width/2.0f;
			mCenterY=height/2.0f;
			try
			{
				// drawSprite uses half the bitmap size to center the scaled frame. frameSet01 is never
				// null, unlike frameSet00 between a draw and the next processThought.
				bitmapCenterX=frameSet01.getWidth()/2.0f;
				bitmapCenterY=frameSet01.getHeight()/2.0f;					
				//pass in the surface size
				screenX=width;
				screenY=height;
				setMatrixScaling(width,height);
				processThought(); 
				drawFrame();
			}
			catch (NullPointerException ne)
			{
				ne.printStackTrace();
			}
		}
	
		@Override
		public void onSurfaceCreated(SurfaceHolder holder)
		{
			super.onSurfaceCreated(holder);	    	
		}
	
		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder)
		{
			super.onSurfaceDestroyed(holder);
			mVisible = false;
			mHandler.removeCallbacks(samaDraw);
		}
	
		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels)
		{
			processThought();
			drawFrame();
		}
	
		@Override
		public void onTouchEvent(MotionEvent event)		
		{
			// Only drag positions are kept. Any other action resets to -1, which drawTouchPoint
			// reads as no touch.
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				mTouchX = event.getX();
				mTouchY = event.getY();
			}
			else
			{
				mTouchX = -1;
				mTouchY = -1;
			}

			super.onTouchEvent(event);
		}
	
		/**
		 * Draws one frame if the surface can be locked. The next draw is scheduled only while
		 * visible and after a new frame has been loaded.
		 */
		void drawFrame()
		{
			final SurfaceHolder holder = getSurfaceHolder();	
			Canvas c = null;
			try
			{
				c = holder.lockCanvas();
				if (c != null)
				{
					drawSprite(c);
					drawTouchPoint(c);
				}


			}
			finally
			{
				// Unlocking in finally releases the canvas even if drawing throws.
				if (c != null)
					holder.unlockCanvasAndPost(c);
				
			}
						
			// Removing first keeps at most one draw pending.
			mHandler.removeCallbacks(samaDraw);
			if (mVisible && BrainOk)
				mHandler.postDelayed(samaDraw, 1000 / fps_rate);
		}


		/**
		 * Draws frameSet00 through the scaling matrix and advances curFrame.
		 */
		void drawSprite(Canvas canvas)
		{
			// draw the current frame centered on the surface
			canvas.save();
			// Surface 1080x1920, bitmap 540x960, fill scale 2: 540 - 270*2 = 0 and 960 - 480*2 =
			// 0, so the frame starts at the corner.
			canvas.translate(mCenterX-bitmapCenterX*scaleX, mCenterY-bitmapCenterY*scaleY);
			
			// fill a black background for now
			canvas.drawColor(0xFF000000);
				// place the frame in the center of the screen
				canvas.drawBitmap(frameSet00, mMatrix, null);			
				// advance to next frame
				curFrame+=1;
				// check frames, end of frame reset
				if (curFrame>=MAX_FRAMES)
				{
					curFrame=0;
				}
			canvas.restore();
			// A null frameSet00 is the signal for processThought to shift the buffer and load the
			// next frame.
			frameSet00.recycle();
			frameSet00=null;
		}
	
		void drawLines(Canvas c)
		{
		}
		
		/**
		 * draw a circle where you're touching..don't add click events
		 * since sprite can't
		 * @param c
		 */
		void drawTouchPoint(Canvas c)
		{
			// -1 marks no touch, so negative coordinates are never drawn.
			if (mTouchX >= 0 && mTouchY >= 0)
			{
				c.drawCircle(mTouchX, mTouchY, 80, mPaint);
			}
		}

	/**
	 * shifts the frame buffer and loads the next frame once the current one was drawn
	 */
	public void processThought()
	{
		// add 2 to current
		int myFrame=curFrame+2;
		// Shifts only after drawSprite has used up frameSet00. Otherwise it just reschedules itself.
		// The new frame is two ahead of curFrame: curFrame 5 loads 7, and with 30 frames curFrame
		// 29 loads 31 - 30 = 1.
		if (frameSet00==null)
		{
			// stop now...need to reset
			BrainOk=false;
			// check top
			if (curFrame<(MAX_FRAMES-2))
			{
				// normal frame
				myFrame=curFrame+2;
			}
			else
			{
				// reset frames
				if (curFrame>(MAX_FRAMES-2))
				{
					// back to 0-2 with this frame
					myFrame=curFrame+2-MAX_FRAMES;
				}
			}
			// use the frame set
			frameSet00=frameSet01;
			frameSet01=frameSet02;
			//create new frame
			frameSet02=getNewFrame(myFrame);
			// Lets drawFrame schedule draws again now that frameSet00 holds a frame.
			BrainOk=true;
		}
		mHandler.removeCallbacks(samaBrain);							
		// Reposts only while visible; becoming visible starts it again. Runs at twice the draw
		// rate so a frame is ready before the next draw. At 8 fps this is 1000 / 16 = 62 ms.
		if (mVisible)
			mHandler.postDelayed(samaBrain, 1000 / (fps_rate*2));
	}

		//Function to create the individual frames as different frame set bitmaps
		public Bitmap getNewFrame(int frameNum)
		{
			Bitmap frame;
			switch(frameNum)
			{
				case 0:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0000);
					break;
				case 1:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0001);
					break;
				case 2:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0002);
					break;
				case 3:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0003);
					break;
				case 4:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0004);
					break;
				case 5:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0005);
					break;
				case 6:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0006);
					break;
				case 7:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0007);
					break;
				case 8:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0008);
					break;
				case 9:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0009);
					break;
				case 10:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0010);
					break;
				case 11:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0011);
					break;
				case 12:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0012);
					break;
				case 13:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0013);
					break;
				case 14:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0014);
					break;
				case 15:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0015);
					break;
				case 16:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0016);
					break;
				case 17:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0017);
					break;
				case 18:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0018);
					break;
				case 19:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0019);
					break;
				case 20:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0020);
					break;
				case 21:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0021);
					break;
				case 22:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0022);
					break;
				case 23:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0023);
					break;
				case 24:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0024);
					break;
				case 25:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0025);
					break;
				case 26:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0026);
					break;
				case 27:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0027);
					break;
				case 28:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0028);
					break;
				case 29:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0029);
					break;
				default:
					frame=BitmapFactory.decodeResource(getResources(), R.drawable.n0000);
					break;
			}
			return frame;
		}	
		
		/**
		 * Stores the applied scale in scaleX and scaleY, which drawSprite needs for centering.
		 */
		public void setMatrixScaling(float screenX,float screenY)
		{
			float sx=screenX/frameSet01.getWidth();
			float sy=screenY/frameSet01.getHeight();
			scaleX=sx;
			scaleY=sy;
			boolean portrait=false;

			// set orientation..this is really optional for now
			if (sx<sy)
			{
				portrait=true;
			}
			else
			{
				if (sx>sy)
				{
					portrait=false;
				}
			}
			// now scale according to preference
			if (sizeRefit==0)
			{
				// fill
				mMatrix.setScale(sx, sy);
				scaleX=sx;
				scaleY=sy;
	
			}
			else
			{
				if (sizeRefit==1)
				{
					// keep aspect ratio
					if (portrait)
					{
						// Keep aspect uses the smaller scale. For surface 1080x1920 and frame
						// 540x540, sx is 2 and sy is about 3.56, so both axes use 2.
						mMatrix.setScale(sx, sx);
						scaleX=sx;
						scaleY=sx;
					}
					else
					{
						mMatrix.setScale(sy, sy);
						scaleX=sy;
						scaleY=sy;
					}
				}
				else
				{
					// A value other than 0, 1 or 2 is set to 1 without touching the matrix, so it
					// applies only on the next call.
					if (sizeRefit==2)
					{
						// original size
						mMatrix.setScale(1, 1);
						scaleX=1;
						scaleY=1;

					}
					else
						sizeRefit=1;	
				}
			}			
		}
	
	}
		
	private String screenXstr = "dur";
	private String screenYstr = "dee";
	/**
	 * False while processThought is shifting frames. drawFrame schedules the next draw only when
	 * this is true.
	 */
	public boolean BrainOk=false;
	// Scaling X and Y
	public float scaleX=1;
	public float scaleY=1;
	/**
	 * Half the bitmap size, set in onSurfaceChanged.
	 */
	public float bitmapCenterX=1;
	public float bitmapCenterY=1;
	// RefitSize
	public int sizeRefit=0;
	// FPS Rate
	private int fps_rate=8;


}
