// Stand-in for a tab configuration strategy (tab, position), as in material's TabLayoutMediator.
package p6;

public interface i_2 {
    void d(e_2 tab, int position);
}
