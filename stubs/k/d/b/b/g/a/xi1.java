// Stand-in for a Google Play services internal key type; named only by BuilderUtils' uncalled put.
package k.d.b.b.g.a;

public class xi1 {
}
