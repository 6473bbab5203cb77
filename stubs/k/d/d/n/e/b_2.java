// Stand-in for a Firebase internal callback that takes an id; named only by BuilderUtils' uncalled getRemoteDevices.
package k.d.d.n.e;

public interface b_2 {
    void b(String id);
}
