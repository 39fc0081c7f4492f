/*
 * Draws a Bitmap into its Urect bounds using the inherited paint, rotation, skew and alpha, then
 * draws its child shapes. The size type sets how the bitmap fills the rect: FitXY, the default,
 * stretches the whole bitmap, and FitX keeps the full width and crops the height to the rect's
 * aspect. Each constructor takes an explicit rect or sizes the rect from the bitmap.
 */
package Shapes;

import Resource.Resources;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import scripts.UimageSizeType;

public class Uimage extends Urect 
{
protected Bitmap image;
public UimageSizeType sizeType=UimageSizeType.FitXY;


	public Bitmap getImage() 
	{
		return image;
	}
	public void setImage(Bitmap image) 
	{
		this.image = image;
	}

	
	public Uimage(double x,double y,double w,double h,int argb)
	{
		super(x,y,w,h,argb);
		
	}
	public Uimage(double x,double y,double w,double h,int imageId,int rgb)
	{
		super(x,y,w,h); 
		image=Resources.CreateBitmap(imageId); 
	}
	public Uimage(double x,double y,double w,double h,Bitmap img) 
	{
		super(x,y,w,h);
		// Only this constructor clears the inherited paint colour; Draw later overwrites just its
		// alpha.
		super.paint.setColor(Color.TRANSPARENT);
	    image=img;
	}
	

	
	public Uimage(int ImageResId) 
	{
		super(0,0,0,0);
		image=Resources.CreateBitmap(ImageResId); 
		// Taking the bitmap's own size makes FitXY draw it at native pixel size.
		this.setHeight(image.getHeight()); 
		this.setWidth(image.getWidth()); 
	}


	public Uimage(Bitmap img) 
	{
		super(0,0,img.getWidth(),img.getHeight());
		
		image=img; 
	}
	

	
	public UimageSizeType getSizeType()
	{
		return sizeType;
	}
	public void setSizeType(UimageSizeType type)
	{
		sizeType=type;
	}

	public void Draw(Canvas canvas)
	{
		// The saved count lets restoreToCount undo the rotate and skew, so children are drawn
		// without this image's rotation or skew.
		int sc=canvas.save(); 
		canvas.rotate((int)this.getRotate(),(int)this.GetCenterX(),(int)this.getCenterY());
		canvas.skew((int)skewX,(int)skewY);
		 
		
		// The paint is reused across frames, so this alpha is refreshed on every draw.
		paint.setAlpha((int)this.getAlpha());
		double h;	
		Rect src;
		switch(sizeType)
		{
		
		// Keeps the full source width and crops the source height to the destination aspect ratio.
		// For example, a 100x200 image drawn into a 50x25 rect gives h = 100*(25/50) = 50, so the
		// top 100x50 is drawn.
		case FitX:		
			 
			src=Resources.GetRectOfImage(image);
			Rect rect=GetRect();
			h =src.width() * ((double)rect.height()/rect.width());
			
			src=new Rect(0,0,src.width(),(int)h);
			canvas.drawBitmap(image,src,GetRect(),paint);
			
			
			break;
			
		// The whole bitmap is stretched into the rect, ignoring aspect ratio.
		case FitXY: canvas.drawBitmap(image,Resources.GetRectOfImage(image),GetRect(),paint);
			break; 
		}
		
		canvas.restoreToCount(sc);
		drawChildrens(canvas);

	}
	
 
	
	public double getRelativeRotation()
	{
		return rotate;
	}
	
	public void ClearUpdate()
	{
		// The null check allows a shape whose listener list was never created.
		if(UpdateListners != null)UpdateListners.clear();
	}

}
