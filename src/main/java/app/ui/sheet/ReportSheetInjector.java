/*
 * Injection entry point that HiltBottomSheet gets from its component to inject a
 * ReportBottomSheet.
 */
package app.ui.sheet;

public interface ReportSheetInjector {
    void inject(ReportBottomSheet sheet);
}
