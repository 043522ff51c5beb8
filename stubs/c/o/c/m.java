// Stand-in for a library type that TextHelper only prints.
package c.o.c;

public class m {
}
