/*
 * Shows a small progress dialog that the user cannot close, then builds the Visualization window
 * on the Swing event thread and centers it on the screen. main schedules doJob on the event
 * thread, and doJob shows the dialog and starts a SwingWorker. The worker's background thread
 * hands window construction back to the event thread with invokeAndWait. Because done runs only
 * after doInBackground returns, the dialog is disposed only once the window has been built and
 * made visible.
 */
package teltavio.installer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

public class TeltaVio_Installer {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> new TeltaVio_Installer().doJob());
    }

    /**
     * Shows an indeterminate loading dialog, then builds and opens the Visualization window from a
     * SwingWorker. The dialog stays up until the worker finishes.
     */
    public void doJob() {

            JProgressBar progressBar = new JProgressBar();
            progressBar.setIndeterminate(true);
            progressBar.setString("Loading TeltaVio Installer! Please wait!");
            progressBar.setStringPainted(true);
            JPanel panel = new JPanel(new BorderLayout(5, 5));
            panel.add(progressBar, BorderLayout.CENTER);
            panel.setBorder(BorderFactory.createEmptyBorder(11, 11, 11, 11));
            // The no-argument JDialog is modeless, so setVisible below returns at once and the
            // worker still gets started.
            final JDialog dialog = new JDialog();
            dialog.getContentPane().add(panel);
            dialog.setResizable(false);
            dialog.pack();
            // Keeps the height chosen by pack and fixes only the width, at 500 pixels.
            dialog.setSize(500, dialog.getHeight());
            dialog.setLocationRelativeTo(null);
            // The user cannot close the dialog; only done removes it.
            dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            dialog.setAlwaysOnTop(false);
            dialog.setVisible(true);
            SwingWorker worker = new SwingWorker() {

                @Override
                protected void process(List chunks) {
                }

                @Override
                protected Object doInBackground() throws Exception {
                    // The window is built and shown on the event thread; the worker waits for it.
                    SwingUtilities.invokeAndWait(() -> {
            Visualization theAppNewWindow = new Visualization();
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

            /* Get size of Frame */
            int windowWidth = theAppNewWindow.getWidth();
            int windowHeight = theAppNewWindow.getHeight();

            /* Set Location */
            int windowX = (screenSize.width / 2) - (windowWidth / 2);
            int windowY = (screenSize.height / 2) - (windowHeight / 2);
            theAppNewWindow.setBounds(windowX, windowY, windowWidth, windowHeight);

            /* Set Visibility */
            theAppNewWindow.setVisible(true);
                    });
                    return null;
                }

                @Override
                protected void done(){
                    dialog.dispose();
                }
            };
            worker.execute();
    }
}
