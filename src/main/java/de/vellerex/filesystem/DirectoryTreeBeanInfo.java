/*
 * Gives bean builder tools a GIF icon for each of the four standard icon kinds. The icon is loaded
 * with loadImage relative to this class, and any other kind gets null.
 */
package de.vellerex.filesystem;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.SimpleBeanInfo;

public class DirectoryTreeBeanInfo extends SimpleBeanInfo
{
	@Override
	public Image getIcon(int iconKind)
	{
		if (iconKind == BeanInfo.ICON_COLOR_16x16)
			return loadImage("DirectoryTree_COLOR_16x16.gif");
		if (iconKind == BeanInfo.ICON_COLOR_32x32)
			return loadImage("DirectoryTree_COLOR_32x32.gif");
		if (iconKind == BeanInfo.ICON_MONO_16x16)
			return loadImage("DirectoryTree_MONO_16x16.gif");
		if (iconKind == BeanInfo.ICON_MONO_32x32)
			return loadImage("DirectoryTree_MONO_32x32.gif");
		else
			return null;
	}
}
