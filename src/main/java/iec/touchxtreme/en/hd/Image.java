package iec.touchxtreme.en.hd;

import android.graphics.Bitmap;

/**
 * The MIDP image the game was written against: the Bitmap that Graphics.drawImage(Image, ...)
 * draws.
 */
public class Image {
	Bitmap bit;
}
