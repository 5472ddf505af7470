// Stand-in for a crash-report value (title, url, text, details, state).
package report;

public class Report {
    public Report(String title, String url, String text, ReportDetails details, ReportState state) {
    }
}
