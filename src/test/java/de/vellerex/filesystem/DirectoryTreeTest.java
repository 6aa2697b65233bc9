/*
 * Tests the directory tree on a temporary folder: the rendered rows, the filename filter, the
 * selected file, a drag gesture, and the icons its BeanInfo gives.
 */
package de.vellerex.filesystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSource;
import java.awt.event.MouseEvent;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DirectoryTreeTest
{
	@TempDir
	Path folder;
	
	private static List<String> rows(DirectoryTree tree)
	{
		// Renders each visible row with the tree's own renderer to read the shown text: the root's
		// full path or a file's name.
		List<String> rows = new ArrayList<String>();
		for (int row = 0; row < tree.getRowCount(); row++)
		{
			Object file = tree.getPathForRow(row).getLastPathComponent();
			rows.add(((JLabel) tree.getCellRenderer().getTreeCellRendererComponent(tree, file, 
					false, false, tree.getModel().isLeaf(file), row, false)).getText());
		}
		return rows;
	}
	
	@Test
	void showsTheFilteredFolderAndGivesTheSelectedFile() throws Exception
	{
		Path first = Files.createDirectory(folder.resolve("first"));
		Files.createDirectory(first.resolve("sub"));
		Files.createFile(first.resolve("b.txt"));
		Files.createFile(first.resolve("a.log"));
		Path second = Files.createDirectory(folder.resolve("second"));
		Files.createFile(second.resolve("c.log"));
		
		DirectoryTree tree = new DirectoryTree();
		tree.setRoot(first.toFile());
		tree.setFilenameFilter((dir, name) -> name.endsWith(".txt"));
		// The filter hides a.log but keeps sub, because directories always show; b.txt comes
		// before sub in path order.
		assertEquals(List.of(first.toString(), "b.txt", "sub"), rows(tree));
		
		assertNull(tree.getSelectedFile());
		// A drag started with nothing selected is fed to the tree directly; the test only needs it
		// to finish without an exception.
		MouseEvent press = new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false);
		tree.dragGestureRecognized(new DragGestureEvent(DragSource.getDefaultDragSource()
				.createDefaultDragGestureRecognizer(tree, DnDConstants.ACTION_COPY, tree), 
				DnDConstants.ACTION_COPY, new Point(5, 5), List.of(press)));
		
		// Row 1 is b.txt, the first child below the root row.
		tree.setSelectionRow(1);
		assertEquals(first.resolve("b.txt").toFile(), tree.getSelectedFile());
		
		// The filter is cleared first, so c.log shows, which the .txt filter would hide.
		tree.setFilenameFilter(null);
		tree.setRoot(second.toFile());
		assertEquals(List.of(second.toString(), "c.log"), rows(tree));
		assertEquals(second.toFile(), tree.getRoot());
	}
	
	@Test
	void beanInfoGivesAnIconOfEachKind() throws Exception
	{
		BeanInfo info = Introspector.getBeanInfo(DirectoryTree.class);
		// Each of the four BeanInfo icon kinds must have its named width, 16 or 32 pixels.
		assertEquals(16, new ImageIcon(info.getIcon(BeanInfo.ICON_COLOR_16x16)).getIconWidth());
		assertEquals(32, new ImageIcon(info.getIcon(BeanInfo.ICON_COLOR_32x32)).getIconWidth());
		assertEquals(16, new ImageIcon(info.getIcon(BeanInfo.ICON_MONO_16x16)).getIconWidth());
		assertEquals(32, new ImageIcon(info.getIcon(BeanInfo.ICON_MONO_32x32)).getIconWidth());
	}
}
