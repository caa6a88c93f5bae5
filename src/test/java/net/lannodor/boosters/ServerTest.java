package net.lannodor.boosters;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the plug-in on the stand-in server once per test class, in a folder of its own, and
 * runs console words on it.
 */
public abstract class ServerTest {

	@TempDir
	protected static File plugins;
	protected static Server server;
	private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

	@BeforeAll
	protected static void start() throws Exception {
		server = new Server(plugins, new PrintStream(OUT, true, "UTF-8"));
		server.start();
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	/** Runs the console lines and returns all printed since the last call. */
	protected static String run(String... lines) {
		for (String line : lines) {
			server.line(line);
		}
		String printed = new String(OUT.toByteArray(), StandardCharsets.UTF_8);
		OUT.reset();
		return printed;
	}

}
