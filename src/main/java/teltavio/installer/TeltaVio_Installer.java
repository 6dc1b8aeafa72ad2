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
            final JDialog d = new JDialog();
            d.getContentPane().add(panel);
            d.setResizable(false);
            d.pack();
            d.setSize(500, d.getHeight());
            d.setLocationRelativeTo(null);
            // Close requests are ignored, so only done() removes the dialog.
            d.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            d.setAlwaysOnTop(false);
            d.setVisible(true);
            SwingWorker worker = new SwingWorker() {

                @Override
                protected void process(List chunks) {
                }

                @Override
                protected Object doInBackground() throws Exception {
                    // The window is built and shown on the event thread; the worker waits for it.
                    SwingUtilities.invokeAndWait(() -> {
            Visualization theAppNewWindow = new Visualization();
            Dimension sd = Toolkit.getDefaultToolkit().getScreenSize();

            /* Get size of Frame */
            int dialogWidth = theAppNewWindow.getWidth();
            int dialogHeight = theAppNewWindow.getHeight();

            /* Set Location */
            int dialogX = (sd.width / 2) - (dialogWidth / 2);
            int dialogY = (sd.height / 2) - (dialogHeight / 2);
            theAppNewWindow.setBounds(dialogX, dialogY, dialogWidth, dialogHeight);

            /* Set Visibility */
            theAppNewWindow.setVisible(true);
                    });
                    return null;
                }

                @Override
                protected void done(){
                    // done() runs on the event thread after doInBackground returns or throws.
                    d.dispose();
                }
            };
            worker.execute();
    }
}
