// Stand-in for a Play services enum that TextHelper names by its constant's name.
package d.d.b.a.f.f;

public enum l0 {
    a
}
