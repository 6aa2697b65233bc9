/*
 * Tests the file Observer on a temporary folder. Events reach the test through a blocking queue,
 * isValid filters out names that start with "ignored", and deactivating stops delivery. A file
 * path resolves to its folder, and a missing path is refused.
 */
package de.vellerex.filesystem.observer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ObserverTest
{
	@TempDir
	Path folder;
	
	/**
	 * Filled by the handler and drained by the test thread with timeouts.
	 */
	private final BlockingQueue<FileChangeEvent> events = new LinkedBlockingQueue<FileChangeEvent>();
	
	private Observer observe(String path) throws FileNotFoundException
	{
		return new Observer(path, false)
		{
			@Override
			public boolean isValid(String path, String file)
			{
				return !file.startsWith("ignored");
			}
		};
	}
	
	/**
	 * Waits for the next event of the given code, skipping others; none may be of an ignored
	 * file.
	 */
	private File awaitEvent(int code) throws InterruptedException
	{
		FileChangeEvent event;
		do
		{
			// Waits up to ten seconds per event; a null from poll means nothing arrived, which
			// fails the test.
			event = events.poll(10, TimeUnit.SECONDS);
			assertNotNull(event, "no event " + code);
			assertFalse(event.getFile().getName().startsWith("ignored"));
		}
		while (event.getEvent() != code);
		return event.getFile();
	}
	
	@Test
	void tellsTheHandlersOfChangesUntilStopped() throws Exception
	{
		// Skips rather than fails on other architectures; only os.arch is checked, not the
		// operating system.
		assumeTrue(System.getProperty("os.arch").equals("amd64"), "JNotify is Linux x86-64 only");
		Observer observer = observe(folder.toString());
		observer.addFileChangeHandler(events::add);
		observer.setActive(true);
		
		// Created before a.txt, so if it were reported, awaitEvent would meet its event first and
		// fail.
		Files.createFile(folder.resolve("ignored.txt"));
		Path created = Files.createFile(folder.resolve("a.txt"));
		assertEquals(created.toFile(), awaitEvent(Observer.FILE_CREATED));
		Path renamed = Files.move(created, folder.resolve("b.txt"));
		// The rename is reported under the new name, b.txt.
		assertEquals(renamed.toFile(), awaitEvent(Observer.FILE_RENAMED));
		
		observer.setActive(false);
		assertFalse(observer.isRunning());
		File late = Files.createFile(folder.resolve("c.txt")).toFile();
		FileChangeEvent event;
		// Drains what is still queued, one second at a time; none of it may be c.txt, which was
		// created after stopping.
		while ((event = events.poll(1, TimeUnit.SECONDS)) != null)
			assertNotEquals(late, event.getFile());
	}
	
	@Test
	void watchesTheFolderOfAFileAndRefusesAMissingPath() throws Exception
	{
		Path file = Files.createFile(folder.resolve("a.txt"));
		// Given a file, the observer watches the file's folder.
		assertEquals(folder.toFile(), observe(file.toString()).getPath());
		assertThrows(FileNotFoundException.class, () -> observe(folder.resolve("none").toString()));
	}
}
