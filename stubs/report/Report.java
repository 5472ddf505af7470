// Stand-in for a crash-report value (title, url, text, details, state).
package report;

public class Report {
    public final String title;
    public final String url;
    public final String text;
    public final ReportDetails details;
    public final ReportState state;

    public Report(String title, String url, String text, ReportDetails details, ReportState state) {
        this.title = title;
        this.url = url;
        this.text = text;
        this.details = details;
        this.state = state;
    }
}
