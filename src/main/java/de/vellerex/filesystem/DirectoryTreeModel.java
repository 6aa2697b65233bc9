/*
 * Gives a Swing tree File nodes that are listed from the file system on demand rather than built
 * ahead. The count and index calls all go through getChildren, which lists and sorts one directory
 * and reuses that listing until another directory is asked for. setRoot and setFilenameFilter
 * clear that cache and fire a structure change at the root, so the tree reloads everything.
 */
package de.vellerex.filesystem;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * A tree model of the file system whose nodes are File objects. A directory holds its
 * subdirectories and the files that the filename filter accepts, sorted by their path.
 */
public class DirectoryTreeModel implements TreeModel
{
	protected EventListenerList listenerList = new EventListenerList();
	
	private File root;
	private FilenameFilter filter;
	/**
	 * The directory listed last and its children. The tree asks for each child in turn, so the
	 * directory is listed once, not once a child; a new root or filter clears it.
	 */
	private File listedDirectory;
	private File[] listedChildren;
	
	/**
	 * Sets the directory shown at the top of the tree.
	 * 
	 * @param root	The new root directory.
	 */
	public void setRoot(File root)
	{
		this.root = root;
		fireTreeStructureChanged();
	}
	
	/**
	 * Sets the filter which decides the files shown. Directories are always shown.
	 * 
	 * @param filter	The filter, or null to show all files.
	 */
	public void setFilenameFilter(FilenameFilter filter)
	{
		this.filter = filter;
		fireTreeStructureChanged();
	}
	
	@Override
	public Object getRoot()
	{
		return this.root;
	}
	
	/**
	 * Lists the sorted subdirectories and accepted files of the given directory.
	 * 
	 * @param parent	The directory to list.
	 * @return			The children, or an empty array if the directory cannot be read.
	 */
	private File[] getChildren(Object parent)
	{
		final File directory = (File) parent;
		if (!directory.equals(listedDirectory))
		{
			// The filter field is read when the listing is made. Directories always pass, so a
			// folder whose files are all filtered out still shows, with no children.
			File[] children = directory.listFiles(file -> file.isDirectory() || filter == null 
					|| filter.accept(directory, file.getName()));
			// listFiles gives null when the path cannot be listed, so that case becomes an empty
			// listing.
			if (children == null)
				children = new File[0];
			// Sorts by pathname; with a .txt filter, first/b.txt sorts before first/sub.
			Arrays.sort(children);
			listedDirectory = directory;
			listedChildren = children;
		}
		return listedChildren;
	}

	@Override
	public Object getChild(Object parent, int index)
	{
		// An index outside 0 to count minus one throws ArrayIndexOutOfBoundsException.
		return getChildren(parent)[index];
	}

	@Override
	public int getChildCount(Object parent)
	{
		return getChildren(parent).length;
	}

	@Override
	public boolean isLeaf(Object node)
	{
		return !((File) node).isDirectory();
	}

	@Override
	public int getIndexOfChild(Object parent, Object child)
	{
		if (parent == null || child == null)
			return -1;
		// Matches with File.equals, so the child needs the same path as the listed File; an
		// unlisted child gives -1.
		return Arrays.asList(getChildren(parent)).indexOf(child);
	}

	@Override
	public void valueForPathChanged(TreePath path, Object newValue)
	{
		
	}

	@Override
	public void addTreeModelListener(TreeModelListener listener)
	{
		this.listenerList.add(TreeModelListener.class, listener);
	}

	@Override
	public void removeTreeModelListener(TreeModelListener listener)
	{
		this.listenerList.remove(TreeModelListener.class, listener);
	}
	
	private void fireTreeStructureChanged()
	{
		// The cache is cleared before listeners are told, because they ask again for the root's
		// children and must see the new root or filter.
		this.listedDirectory = null;
		TreeModelEvent event = new TreeModelEvent(this, new Object[] { this.root });
		for (TreeModelListener listener : 
				this.listenerList.getListeners(TreeModelListener.class))
		{
			listener.treeStructureChanged(event);
		}
	}
}
