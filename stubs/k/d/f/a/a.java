// Stand-in for a Google library item with two text parts (W, C); named only by BuilderUtils' uncalled appendDetails.
package k.d.f.a;

public interface a {
    String W();

    String C();
}
