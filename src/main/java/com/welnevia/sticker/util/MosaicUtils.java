/*
 * Produces mosaic copies of bitmaps in three ways. createRectMosaic paints square cells in the
 * colour sampled at each cell's centre. createPixelMosaic copies each block's top-left pixel
 * across the block in a pixel array, and falls back to createRectMosaic when a block would be as
 * large as a side. addMosaic fills blockSize squares within a rectangle through fillBlock. Each
 * returns a new ARGB_8888 bitmap and leaves the source unchanged.
 */
package com.welnevia.sticker.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

/**
 * 马赛克工具类,可以实现像素化效果,矩形马赛克效果
 */
public class MosaicUtils
{

	public static final int MIN_BLOCK_SIZE = 4;

	/**
	 * 对区域进行像素化
	 * @param pColor
	 * 	像素集
	 * @param pBeginX
	 * 	区块左上角X坐标
	 * @param pBeginY
	 * 	区块左上角Y坐标
	 * @param pBlockSize
	 * 	区块大小
	 * @param pWidth
	 * 	图像宽度
	 * @param pHeight
	 * 	图像高度
	 */
	private static void fillBlock(int[] pColor, int pBeginX, int pBeginY,
			int pBlockSize, int pWidth, int pHeight)
	{
		// 找出这个区块的结束点
		int endW = pBeginX + pBlockSize - 1;
		int endH = pBeginY + pBlockSize - 1;
		// 处理一些可能出现越界的情况
		endW = endW > pWidth ? pWidth : endW;
		endH = endH > pHeight ? pHeight : endH;

		// 这里简单的用区块的中心点的像素作为该区块的显示颜色
		int half_size = pBlockSize / 2;
		int mid_x = pBeginX + half_size;
		int mid_y = pBeginY + half_size;
		mid_x = mid_x > pWidth ? pWidth : mid_x;
		mid_y = mid_y > pHeight ? pHeight : mid_y;
		// 中心点像素颜色
		int mid_pixel = pColor[pWidth * (mid_y - 1) + (mid_x - 1)];
		// 根据上面得到的颜色，处理每个区块
		for (int y = pBeginY; y <= endH; y++)
		{
			// Coordinates here are 1-based: x runs 1..pWidth, y runs 1..pHeight, and a pixel's
			// index is pWidth*(y-1)+(x-1). Clamping to pWidth and pHeight keeps the last block
			// inside the array. Example: pBeginX 1 with block 8 covers columns 1..8 and takes its
			// colour from column 5.
			int pixel = pWidth * (y - 1);
			for (int x = pBeginX; x <= endW; x++)
			{
				pColor[pixel + x - 1] = mid_pixel;
			}
		}
	}
	
	
	/**
	 * 矩形马赛克核心代码
	 * @param sourceBitmap
	 * 	原始图像
	 * @param lens
	 * 	方块边长(0--1),为 0 时为整图
	 * @return
	 * 	矩阵马赛克图片(ARGB_8888)
	 */
	public static Bitmap createRectMosaic(Bitmap sourceBitmap, double lens)
	{
		long begin = System.currentTimeMillis();
		int mWidth = sourceBitmap.getWidth();
		int mHeight = sourceBitmap.getHeight();
		
		Bitmap mosaicBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(mosaicBitmap);
		Paint paint = new Paint();

		if (lens == 0)
			lens = mWidth;
		else
			lens = (double) 1 / lens;

		// lens is now the cell side in pixels: 0.1 gives 10. A 95-pixel-wide bitmap then gets 10
		// columns; the last column's sample at x 95 falls outside, so that cell takes the centre
		// pixel. A lens of 0 makes each cell as wide as the bitmap.
		double x = mWidth / lens, y = mHeight / lens;
		for (int i = 0; i < y; i++)
		{
			for (int j = 0; j < x; j++)
			{
				int sampleX = (int)(lens * (j + 0.5));
				int sampleY = (int)(lens * (i + 0.5));
				if(sampleX < mWidth && sampleY<mHeight) {
					paint.setColor(sourceBitmap.getPixel(sampleX, sampleY));
				}
				else{
					paint.setColor(sourceBitmap.getPixel(mWidth/2, mHeight/2));
				}
				canvas.drawRect((int) (j * lens), (int) (i * lens), (int) ((j + 1) * lens), (int) ((i + 1) * lens), paint);
			}
		}
		canvas.setBitmap(null);
		long end = System.currentTimeMillis();
		Log.v("TAG", "DrawTime:" + (end-begin));
		return mosaicBitmap;
	}

	/**
	 * 像素化
	 * @param pBitmap
	 * 	原始图像
	 * @param lens
	 * 	像素化程度、尺寸，0 为整图
	 * @return
	 * 	像素化的bitmap(ARGB_8888)
	 */
	public static Bitmap createPixelMosaic(Bitmap pBitmap, double lens)
	{
		// 得到原始图像高度和宽度
		long begin = System.currentTimeMillis();
		int mWidth = pBitmap.getWidth();
		int mHeight = pBitmap.getHeight();
		// 获取原始图像的所有像素
		int[] pixel = new int[mHeight * mWidth];
		pBitmap.getPixels(pixel, 0, mWidth, 0, 0, mWidth, mHeight);

		// 图片区区块长度大小
		int block = (int) (mWidth * lens);
		// 获得区块长度大小
		if (block == 0)
			block = mWidth;
		else
			block = mWidth / block;
		// 考虑有可能出现区块尺寸大于宽高的情况，直接采用矩形马赛克
		if (block >= mWidth || block >= mHeight)
		{
			return createRectMosaic(pBitmap, lens);
		}
		// 图片区块的纵列数
		int columns = (int) Math.ceil((double) mWidth / block);
		// Example: width 1000 and lens 0.05 give block 1000/50 = 20 and 50 columns; a partial last
		// block still counts as a whole row or column.
		int rows = (int) Math.ceil((double) mHeight / block);
		
		for (int i = 0; i < rows; i++)
		{
			for (int j = 0; j < columns; j++)
			{
				// 起始点坐标
				int sPoint = i * mWidth * block + j * block;
				// endx is clamped so a block never wraps into the next row. endy is not clamped,
				// so the nPoint check stops writes past the last row.
				int endy = i * block + block;
				int endx = Math.min(j * block + block, mWidth);
				for (int ny = i * block; ny < endy; ny++)
				{
					for (int nx = j * block; nx < endx; nx++)
					{
						// 防越界
						int nPoint = ny * mWidth + nx;
						if (nPoint < pixel.length)
							pixel[nPoint] = pixel[sPoint];
					}
				}
			}
		}
		long end = System.currentTimeMillis();
		Log.v("TAG", "DrawTime:" + (end-begin));
		return Bitmap.createBitmap(pixel, mWidth, mHeight, Bitmap.Config.ARGB_8888);
	}

	/**
	 * 对图片添加马赛克
	 * @param originBitmap
	 * 	原始图像
	 * @param limit
	 * 	添加区域
	 * @param blockSize
	 * 	像素方块尺寸，最小为 MIN_BLOCK_SIZE
	 * @return
	 * 	添加马赛克后的图片(ARGB_8888)
	 * @throws OutOfMemoryError
	 * 	可能会抛出OOM
	 */
	public static Bitmap addMosaic(Bitmap originBitmap, Rect limit, int blockSize)
			throws OutOfMemoryError
	{

		if (originBitmap == null || originBitmap.getWidth() == 0
				|| originBitmap.getHeight() == 0 || originBitmap.isRecycled())
		{
			throw new RuntimeException("bad bitmap to add mosaic");
		}

		// limit blockSize
		if (blockSize < MIN_BLOCK_SIZE)
		{
			blockSize = MIN_BLOCK_SIZE;
		}

		// A null or empty limit means the whole image; an empty Rect passed in is itself set to
		// the full bounds.
		if (limit == null)
		{
			limit = new Rect();
		}

		int imgWidth = originBitmap.getWidth();
		int imgHeight = originBitmap.getHeight();

		if (limit.isEmpty())
		{
			limit.set(0, 0, imgWidth, imgHeight);
		}

		int limitWidth = limit.width();
		int limitHeight = limit.height();
		int[] colors = new int[imgWidth * imgHeight];

		originBitmap.getPixels(colors, 0, imgWidth, 0, 0, imgWidth, imgHeight);
		int rows;
		int columns;

		// For example, a 100x50 limit with block 8 gives 7 rows and 13 columns.
		rows = (int) Math.ceil(limitHeight / (float) blockSize);
		columns = (int) Math.ceil(limitWidth / (float) blockSize);

		for (int mh = 0; mh < rows; mh++)
		{
			for (int mw = 0; mw < columns; mw++)
			{
				// The +1 converts to fillBlock's 1-based coordinates. Blocks are clipped only at
				// the image edge, so the last row and column can reach up to blockSize-1 pixels
				// past limit.
				int mLeft = limit.left + mw * blockSize + 1;
				int mTop = limit.top + mh * blockSize + 1;
				fillBlock(colors, mLeft, mTop, blockSize, imgWidth, imgHeight);
			}
		}

		return Bitmap.createBitmap(colors, imgWidth, imgHeight,
				Bitmap.Config.ARGB_8888);
	}
	
	/**
	 * All members are static, so no instance is created.
	 */
	private MosaicUtils()
	{

	}
}
