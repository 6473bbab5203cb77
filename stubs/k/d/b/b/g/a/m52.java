// Stand-in for a Google Play services internal value type; named only by BuilderUtils' uncalled put/putString.
package k.d.b.b.g.a;

public class m52 {
}
