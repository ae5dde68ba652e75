import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build helper: copies the classes of each AAR's inner classes.jar into a class folder, since
 * Maven puts no AAR on a class path. Arguments: the target folder, then the AARs as one path.
 */
public class UnpackAars {
	public static void main(String[] args) throws Exception {
		Path out = Path.of(args[0]);
		if (args.length < 2 || args[1].isEmpty()) {
			return;
		}
		for (String aar : args[1].split(File.pathSeparator)) {
			try (ZipFile zip = new ZipFile(aar)) {
				ZipEntry classes = zip.getEntry("classes.jar");
				if (classes == null) {
					continue;
				}
				try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(classes))) {
					for (ZipEntry e; (e = jar.getNextEntry()) != null;) {
						if (e.isDirectory() || e.getName().startsWith("META-INF/")) {
							continue;
						}
						Path to = out.resolve(e.getName());
						Files.createDirectories(to.getParent());
						Files.copy(jar, to, StandardCopyOption.REPLACE_EXISTING);
					}
				}
			}
		}
	}
}
