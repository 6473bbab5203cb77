/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package app.home;

public interface ViewListener {
}
