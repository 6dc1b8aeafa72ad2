/*
 * Builds a Swing window in which the user picks a working folder and four executables, then hands
 * each non-empty entry to one writeProperties instance. Each addRow call appends a label, a field
 * and a Browse button to three parallel single-column grids, so rows line up only while every row
 * adds to all three. Save runs save, which passes the working-folder text along with each
 * executable path and shows either the number of writes or the IOException message.
 */
package teltavio.installer;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The installer's main window: a row for each path that writeProperties saves, and a Save button.
 */
public class Visualization extends JFrame {

    /**
     * Package-visible, so tests in the same package fill these fields and click the button
     * directly.
     */
    JTextField workingFolderField = new JTextField(30);
    JTextField blastField = new JTextField(30);
    JTextField formatDBField = new JTextField(30);
    JTextField hmmerField = new JTextField(30);
    JTextField colomboField = new JTextField(30);
    JButton saveButton = new JButton("Save");
    JLabel statusLabel = new JLabel(" ");
    // One column each for the labels, the fields and the "Browse..." buttons, row by row.
    JPanel labels = new JPanel(new GridLayout(0, 1, 5, 5));
    JPanel fields = new JPanel(new GridLayout(0, 1, 5, 5));
    JPanel buttons = new JPanel(new GridLayout(0, 1, 5, 5));

    /**
     * All rows are added before pack, so the window opens at the size those rows and the bottom
     * bar need.
     */
    public Visualization() {
        super("TeltaVio Installer");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        addRow("Working folder:", workingFolderField, JFileChooser.DIRECTORIES_ONLY);
        addRow("BLAST executable:", blastField, JFileChooser.FILES_ONLY);
        addRow("formatdb executable:", formatDBField, JFileChooser.FILES_ONLY);
        addRow("HMMER executable:", hmmerField, JFileChooser.FILES_ONLY);
        addRow("Colombo executable:", colomboField, JFileChooser.FILES_ONLY);

        saveButton.addActionListener(e -> save());
        JPanel bottom = new JPanel(new BorderLayout(5, 5));
        bottom.add(statusLabel, BorderLayout.CENTER);
        bottom.add(saveButton, BorderLayout.EAST);

        JPanel panel = new JPanel(new BorderLayout(5, 5));
        panel.setBorder(BorderFactory.createEmptyBorder(11, 11, 11, 11));
        panel.add(labels, BorderLayout.WEST);
        panel.add(fields, BorderLayout.CENTER);
        panel.add(buttons, BorderLayout.EAST);
        panel.add(bottom, BorderLayout.SOUTH);
        getContentPane().add(panel);
        pack();
    }

    /** Adds a label, the field and a "Browse..." button that puts the chosen path into the field. */
    private void addRow(String label, JTextField field, int selectionMode) {
        JButton browse = new JButton("Browse...");
        browse.addActionListener(e -> {
            // A fresh chooser per click, so each dialog opens at the chooser's default directory
            // rather than at the last one picked.
            JFileChooser chooser = new JFileChooser();
            chooser.setFileSelectionMode(selectionMode);
            // On cancel the field keeps what it had.
            if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
                field.setText(chooser.getSelectedFile().getAbsolutePath());
            }
        });
        // These three adds stay together, because skipping one would shift every later row's
        // label, field or button against the others.
        labels.add(new JLabel(label));
        fields.add(field);
        buttons.add(browse);
    }

    /** Writes every non-empty field through one writeProperties; empty fields keep their keys. */
    void save() {
        writeProperties writer = new writeProperties();
        // Read once and passed to every executable write even when empty; with only BLAST filled,
        // writeBlast receives the path and an empty working folder.
        String workingFolder = workingFolderField.getText();
        int saved = 0;
        try {
            // isEmpty does not trim, so a field holding only spaces still counts and is written.
            if (!workingFolder.isEmpty()) {
                writer.writeWorkingFolder(workingFolder);
                saved++;
            }
            if (!blastField.getText().isEmpty()) {
                writer.writeBlast(blastField.getText(), workingFolder);
                saved++;
            }
            if (!formatDBField.getText().isEmpty()) {
                writer.writeformatDB(formatDBField.getText(), workingFolder);
                saved++;
            }
            if (!hmmerField.getText().isEmpty()) {
                writer.writeHMMER(hmmerField.getText(), workingFolder);
                saved++;
            }
            if (!colomboField.getText().isEmpty()) {
                writer.writeColombo(colomboField.getText(), workingFolder);
                saved++;
            }
            // Counts only writes that returned; with BLAST alone filled this reads Saved 1
            // setting(s) to config.properties.
            statusLabel.setText("Saved " + saved + " setting(s) to config.properties");
        } catch (IOException e) {
            // Writes that finished before the failing one are not undone, and the count is
            // replaced by the exception message.
            statusLabel.setText(e.getMessage());
        }
    }
}
