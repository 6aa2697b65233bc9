package de.vellerex.application.images;

import java.awt.Image;
import java.net.URL;
import java.util.HashMap;

import javax.swing.ImageIcon;

/**
 *	This class can load images with the help of an image cache. This should 
 * reduce the amount of disk reads. This class isn't thread safe totally. 
 * You should load the images manually before using them in a Thread pool. 
 */
public class ImageLoader
{
	/**
	 * Created lazily on first call to getInstance and kept for the rest of the application.
	 */
	private static ImageLoader instance;
	private final HashMap<String, ImageIcon> imagecache = new HashMap<String, ImageIcon>();
	
	/**
	 * Creates only one instance of the ImageLoader per application.
	 * 
	 * @return	Returns the created instance.
	 */
	public static ImageLoader getInstance()
	{
		// The check and the assignment are not atomic, so the first call should come from a single
		// thread.
		if (instance == null)
			instance = new ImageLoader();
		return instance;
	}
	
	private ImageLoader() {}
	
	/**
	 * Try to return the corresponding ImageIcon for the given resource name. 
	 * If the ImageIcon isn't in the cache, it will be loaded and then returned. 
	 * If the image cannot loaded, null will be returned.
	 * 
	 * @param name	The resource name relative to this class without 
	 * 				file extension.
	 * @return		The ImageIcon object or null in case of error.
	 */
	public ImageIcon getImageIcon(String name)
	{
		// The cache key is the name as given, without extension, so one name maps to one icon
		// whatever its format.
		ImageIcon icon = imagecache.get(name);
		if (icon == null)
		{
			// Only successful loads are cached, so a missing image is searched again on every
			// call.
			icon = loadImageIcon(name);
		}
		return icon;
	}
	
	/**
	 * Try to return the corresponding Image for the given resource name. 
	 * If the Image isn't in the cache, it will be loaded and then returned. 
	 * If the image cannot loaded, null will be returned.
	 * 
	 * @param name	The resource name relative to this class without 
	 * 				file extension.
	 * @return		The Image object or null in case of error.
	 */
	public Image getImage(String name)
	{
		ImageIcon icon = getImageIcon(name);
		return icon == null ? null : icon.getImage();
	}
	
	/**
	 * Try to load the image from the resource and put the 
	 * ImageIcon in the cache.
	 * 
	 * @param name	The resource name to the image.
	 * @return		The ImageIcon object of the loaded resource.
	 */
	private ImageIcon loadImageIcon(String name)
	{
		ImageIcon icon = null;
		// Extensions are tried in the order gif, jpg, png and the first existing resource wins.
		// Names resolve relative to this class's package unless they start with "/".
		URL url = ImageLoader.class.getResource(name + ".gif");
		if (url == null)
			url = ImageLoader.class.getResource(name + ".jpg");
		if (url == null)
			url = ImageLoader.class.getResource(name + ".png");
		
		if (url != null)
		{
			icon = new ImageIcon(url);
			imagecache.put(name, icon);
		}
		return icon;
	}
}
