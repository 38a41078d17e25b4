// Stand-in for androidx AppCompatDialogFragment: a b.n.a.c_2 dialog fragment.
package b.b.k;

public class t extends b.n.a.c_2 {
}
