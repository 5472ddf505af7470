// Stand-in for the state part of a crash-report value.
package report;

public class ReportState {
}
