package app.ui.sheet;

public interface ReportSubmitListener {
    void onReportSubmitted(String reportedUserId, String reason);
}
