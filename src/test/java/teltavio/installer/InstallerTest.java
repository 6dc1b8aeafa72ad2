/*
 * Runs the installer against a throwaway home: before each test user.home points at a JUnit
 * temporary folder and config is resolved under it, and after each test every window is disposed.
 * One test starts main and polls for the installer window, the other two fill fields, click Save
 * and read the properties file back.
 */
package teltavio.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InstallerTest {

    @Rule
    public TemporaryFolder home = new TemporaryFolder();
    private Path config;

    @Before
    public void pointHome() {
        // Set before any window is built, so the saved file lands in the temporary folder where
        // config points.
        System.setProperty("user.home", home.getRoot().getPath());
        config = home.getRoot().toPath().resolve(".config/TeltaVio/config.properties");
    }

    @After
    public void closeWindows() throws Exception {
        // invokeAndWait disposes on the event dispatch thread and waits, so no window from one
        // test counts in the next.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    private Properties readConfig() throws Exception {
        Properties p = new Properties();
        try (Reader in = Files.newBufferedReader(config)) {
            p.load(in);
        }
        return p;
    }

    private static boolean installerShownAndDialogGone() {
        boolean shown = false;
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing()) {
                return false;
            }
            // Any showing dialog fails the check at once, while |= lets one Visualization suffice
            // if it reaches its preferred size both ways.
            shown |= w instanceof Visualization && w.isShowing()
                    && w.getWidth() >= w.getPreferredSize().width && w.getHeight() >= w.getPreferredSize().height;
        }
        return shown;
    }

    @Test
    public void startShowsInstallerAndClosesLoadingDialog() throws Exception {
        TeltaVio_Installer.main(new String[0]);
        // Polls up to 100 times at 100 ms, about ten seconds, before the final assertion checks
        // once more.
        for (int i = 0; i < 100 && !installerShownAndDialogGone(); i++) {
            Thread.sleep(100);
        }
        assertTrue(installerShownAndDialogGone());
    }

    @Test
    public void saveWritesAllFiveKeys() throws Exception {
        Visualization v = new Visualization();
        JTextField[] fields = {v.workingFolderField, v.blastField, v.formatDBField, v.hmmerField, v.colomboField};
        String[] keys = {"WorkingFolder", "BlastExecutable", "FormatDBExecutable", "HmmerExecutable", "ColomboExecutable"};
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText("/opt/" + keys[i]);
        }
        // doClick runs the listener on this thread, so the file is written before readConfig.
        v.saveButton.doClick();

        Properties p = readConfig();
        for (String key : keys) {
            assertEquals("/opt/" + key, p.getProperty(key));
        }
    }

    @Test
    public void saveSkipsEmptyFieldAndKeepsExistingKeys() throws Exception {
        Files.createDirectories(config.getParent());
        // One key the form could overwrite and one it never touches; both must survive a save that
        // writes only BLAST.
        Files.writeString(config, "HmmerExecutable=/old/hmmsearch\nOtherKey=kept\n");

        Visualization v = new Visualization();
        v.blastField.setText("/opt/blast/blastall");
        v.saveButton.doClick();

        Properties p = readConfig();
        assertEquals("/opt/blast/blastall", p.getProperty("BlastExecutable"));
        assertEquals("/old/hmmsearch", p.getProperty("HmmerExecutable"));
        assertEquals("kept", p.getProperty("OtherKey"));
        assertEquals("Saved 1 setting(s) to config.properties", v.statusLabel.getText());
    }
}
