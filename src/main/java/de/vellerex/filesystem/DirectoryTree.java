/*
 * Shows the file system as a single-selection Swing tree whose nodes are File objects, starting at
 * the user's home directory. The root can be replaced and the file names filtered later. Dragging
 * starts from the selected file and offers its path as a string.
 */
package de.vellerex.filesystem;

import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.io.File;
import java.io.FilenameFilter;

import javax.swing.JTree;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class DirectoryTree extends JTree implements DragGestureListener, 
													DragSourceListener
{
	private static final long serialVersionUID = 1L;
	
	private DirectoryTreeModel model;

	public DirectoryTree()
	{
		this.model = new DirectoryTreeModel();
		this.model.setRoot(new File(System.getProperty("user.home")));
		this.setModel(this.model);
		this.setCellRenderer(new DirectoryCellRenderer());
		// Single selection keeps getSelectedFile, and so each drag, tied to one file.
		this.getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);
		
		DragSource dragSource = DragSource.getDefaultDragSource();
		// The recognizer passes copy or move gestures on this tree to dragGestureRecognized. This
		// same object also serves as the drag source listener, and its callbacks below do nothing.
		dragSource.createDefaultDragGestureRecognizer(this, 
				DnDConstants.ACTION_COPY_OR_MOVE, this);
	}
	
	public void setRoot(File root)
	{
		this.model.setRoot(root);
	}
	
	public File getRoot()
	{
		return (File) this.model.getRoot();
	}
	
	public void setFilenameFilter(FilenameFilter filter)
	{
		this.model.setFilenameFilter(filter);
	}
	
	public File getSelectedFile()
	{
		// Returns null when nothing is selected, because getSelectionPath then returns null.
		TreePath path = this.getSelectionPath();
		return path == null ? null : (File) path.getLastPathComponent();
	}

	@Override
	public void dragDropEnd(DragSourceDropEvent dsde)
	{
		
	}

	@Override
	public void dragEnter(DragSourceDragEvent dsde)
	{
		
	}

	@Override
	public void dragExit(DragSourceEvent dse)
	{
		
	}

	@Override
	public void dragOver(DragSourceDragEvent dsde)
	{
		
	}

	@Override
	public void dropActionChanged(DragSourceDragEvent dsde)
	{
		
	}

	@Override
	public void dragGestureRecognized(DragGestureEvent dge)
	{
		// The file's path travels as plain text, so any drop target that accepts strings can take
		// it. Without a selection there is nothing to drag.
		File file = this.getSelectedFile();
		if (file == null)
		{
			return;
		}
		// DefaultCopyDrop sets only the drag cursor. The path string is what gets transferred, and
		// this object receives the drag-source events.
		dge.startDrag(DragSource.DefaultCopyDrop, 
				new StringSelection(file.toString()), this);
	}
}
