/*
 * Records tool executable paths and a working folder as keys in a config.properties file inside a
 * per-user configuration folder. Each public method picks the folder from os.name, creates it,
 * loads any existing file into the shared prop field, sets one key and rewrites the whole file.
 * Keys written by earlier calls or earlier runs are therefore kept. Apart from writeBlast printing
 * the encoding, the five methods differ only in the key they set.
 */
package teltavio.installer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class writeProperties {

    /**
     * Shared by every method of an instance, so values loaded or set by one call stay in memory
     * for the next. A later load overwrites matching keys with what is on disk.
     */
    Properties prop = new Properties();
    /**
     * Read once when the object is built. It is passed to store as the comment text, not as a
     * character encoding, so it appears as a # line at the top of the file.
     */
    String encoding = System.getProperty("file.encoding");

    /**
     * Saves blastExecPath under the BlastExecutable key and keeps the other keys already in the
     * file.
     */
    public void writeBlast(String blastExecPath, String workingPath) throws FileNotFoundException, IOException {
        System.out.println(encoding);
        String os = System.getProperty("os.name").toLowerCase();
        String folder = "";
        // If the lowercased os.name contains "win", the folder is %APPDATA%\GIPSy\. If it contains
        // "nix" or "inu", the folder is ~/.config/TeltaVio/. Any other system leaves folder empty, so
        // config.properties resolves against the current working directory.
        if (os.contains("win")) {
            folder = System.getenv("APPDATA") + "\\GIPSy\\";
        } else if (os.contains("nix") | os.contains("inu")) {
            folder = System.getProperty("user.home") + "/.config/TeltaVio/";
        }
        // Creates the TeltaVio folder and any missing parents, and does nothing if it already exists.
        new File(folder).mkdirs();

        InputStream is = null;
        OutputStream output = null;

        // A missing or unreadable file is ignored, because FileNotFoundException is an IOException
        // caught here. On the first run the method therefore starts from an empty set of keys.
        try {
            is = new FileInputStream(folder + "config.properties");
            // load a properties file
            prop.load(is);
        } catch (IOException e) {
        } finally {
            // Close failures are not caught and propagate to the caller.
            if (is != null) {
                is.close();
            }
        }
        // Loading must finish before this step: opening the FileOutputStream truncates the file,
        // so reading afterwards would lose the stored keys.
        try {

            // set the properties value

            prop.setProperty("BlastExecutable", blastExecPath);
            // save properties to the config folder
            output = new FileOutputStream(folder + "config.properties");
            // store writes the comment line, then a timestamp line, then every key in prop as
            // key=value, escaping characters outside Latin-1.
            prop.store(output, encoding);

        } finally {
            if (output != null) {
                output.close();
            }
        }
    }

    /**
     * Saves formatDBExecPath under FormatDBExecutable in the same way as writeBlast.
     */
    public void writeformatDB(String formatDBExecPath, String workingPath) throws FileNotFoundException, IOException {
        String os = System.getProperty("os.name").toLowerCase();
        String folder = "";
        if (os.contains("win")) {
            folder = System.getenv("APPDATA") + "\\GIPSy\\";
        } else if (os.contains("nix") | os.contains("inu")) {
            folder = System.getProperty("user.home") + "/.config/TeltaVio/";
        }
        new File(folder).mkdirs();

        InputStream is = null;
        OutputStream output = null;

        try {
            is = new FileInputStream(folder + "config.properties");
            // load a properties file
            prop.load(is);
        } catch (IOException e) {
        } finally {
            if (is != null) {
                is.close();
            }
        }
        try {

            // set the properties value

            prop.setProperty("FormatDBExecutable", formatDBExecPath);
            // save properties to the config folder
            output = new FileOutputStream(folder + "config.properties");
            prop.store(output, encoding);
        } finally {
            if (output != null) {
                output.close();
            }
        }
    }

    /**
     * Saves workingFolderPath under WorkingFolder; this is the only writer that takes no second
     * path argument.
     */
    public void writeWorkingFolder(String workingFolderPath) throws FileNotFoundException, IOException {
        String os = System.getProperty("os.name").toLowerCase();
        String folder = "";
        if (os.contains("win")) {
            folder = System.getenv("APPDATA") + "\\GIPSy\\";
        } else if (os.contains("nix") | os.contains("inu")) {
            folder = System.getProperty("user.home") + "/.config/TeltaVio/";
        }
        new File(folder).mkdirs();

        InputStream is = null;
        OutputStream output = null;

        try {
            is = new FileInputStream(folder + "config.properties");
            // load a properties file
            prop.load(is);
        } catch (IOException e) {
        } finally {
            if (is != null) {
                is.close();
            }
        }
        try {

            // set the properties value

            prop.setProperty("WorkingFolder", workingFolderPath);
            // save properties to the config folder
            output = new FileOutputStream(folder + "config.properties");
            prop.store(output, encoding);
        } finally {
            if (output != null) {
                output.close();
            }
        }

    }

    /**
     * Saves hmmerExecPath under HmmerExecutable. For example, calling writeBlast and then
     * writeHMMER, on the same instance or on different ones, leaves both keys in the file, because
     * each call loads the file before storing.
     */
    public void writeHMMER(String hmmerExecPath, String workingPath) throws IOException {
        String os = System.getProperty("os.name").toLowerCase();
        String folder = "";
        if (os.contains("win")) {
            folder = System.getenv("APPDATA") + "\\GIPSy\\";
        } else if (os.contains("nix") | os.contains("inu")) {
            folder = System.getProperty("user.home") + "/.config/TeltaVio/";
        }
        new File(folder).mkdirs();

        InputStream is = null;
        OutputStream output = null;
        try {
            is = new FileInputStream(folder + "config.properties");
            // load a properties file
            prop.load(is);
        } catch (IOException e) {
        } finally {
            if (is != null) {
                is.close();
            }
        }
        try {
            // set the properties value
            prop.setProperty("HmmerExecutable", hmmerExecPath);
            // save properties to the config folder
            output = new FileOutputStream(folder + "config.properties");
            prop.store(output, encoding);

        } finally {
            if (output != null) {
                output.close();
            }
        }
    }

    /**
     * Saves colomboExecPath under ColomboExecutable, following the same load, set and store order
     * as the other writers.
     */
    public void writeColombo(String colomboExecPath, String workingPath) throws IOException {
        String os = System.getProperty("os.name").toLowerCase();
        String folder = "";
        if (os.contains("win")) {
            folder = System.getenv("APPDATA") + "\\GIPSy\\";
        } else if (os.contains("nix") | os.contains("inu")) {
            folder = System.getProperty("user.home") + "/.config/TeltaVio/";
        }
        new File(folder).mkdirs();

        InputStream is = null;
        OutputStream output = null;
        try {
            is = new FileInputStream(folder + "config.properties");
            // load a properties file
            prop.load(is);
        } catch (IOException e) {
        } finally {
            if (is != null) {
                is.close();
            }
        }
        try {
            // set the properties value
            prop.setProperty("ColomboExecutable", colomboExecPath);
            // save properties to the config folder
            output = new FileOutputStream(folder + "config.properties");
            prop.store(output, encoding);
      
        } finally {
            if (output != null) {
                output.close();
            }
        }
    }
}
