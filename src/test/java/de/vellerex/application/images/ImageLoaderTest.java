/*
 * Checks that the shared image loader finds an image by its base name, returns the same icon and
 * image on repeated calls, and gives null for an unknown name.
 */
package de.vellerex.application.images;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

class ImageLoaderTest
{
	@Test
	void loadsAnImageByNameAndCachesIt()
	{
		ImageLoader loader = ImageLoader.getInstance();
		ImageIcon icon = loader.getImageIcon("sample");
		assertEquals(2, icon.getIconWidth());
		assertSame(icon, loader.getImageIcon("sample"));
		assertSame(icon.getImage(), loader.getImage("sample"));
		assertNull(loader.getImageIcon("missing"));
	}
}
