// Stand-in for the appcompat library's MenuBuilder.
package menu;

public class MenuModel {
}
