// Stand-in for the datatransport Uploader (c, i: its event stores).
package q4;

public class h_2 {
    public r4.j_2 c;
    public r4.j_2 i;
}
