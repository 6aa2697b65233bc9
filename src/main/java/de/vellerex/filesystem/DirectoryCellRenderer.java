/*
 * Renders each File node of the tree as text: the model's root by its full path, every other node
 * by its name. The default renderer then adds the icons and selection colours.
 */
package de.vellerex.filesystem;

import java.awt.Component;
import java.io.File;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Shows each file of a {@link DirectoryTree} by its name and the root by its path.
 */
public class DirectoryCellRenderer extends DefaultTreeCellRenderer
{
	private static final long serialVersionUID = 1L;

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, 
			boolean expanded, boolean leaf, int row, boolean hasFocus)
	{
		// Every node value is assumed to be a File; any other value throws ClassCastException.
		File file = (File) value;
		// The root's name may be empty, as for "/", so it is shown by its path.
		String text = file.equals(tree.getModel().getRoot()) ? file.getPath() : file.getName();
		return super.getTreeCellRendererComponent(tree, text, selected, expanded, leaf, row, 
				hasFocus);
	}
}
