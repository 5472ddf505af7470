// Stand-in for the details part of a crash-report value.
package report;

public class ReportDetails {
}
