/*
 * Callback receiving the chosen report reason and its description text.
 */
package app.ui.sheet;

public interface ReportSubmitListener {
    void onReportSubmitted(String reason, String description);
}
