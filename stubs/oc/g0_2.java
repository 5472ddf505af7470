// Stand-in for kotlinx.coroutines Incomplete (a job state that has not finished).
package oc;

public interface g0_2 {
}
