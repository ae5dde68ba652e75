/*
 * Stand-in for the ResideMenu library, which no registry serves: SettingsFragment only holds a
 * field of this type, so it has no members.
 */
package com.special.ResideMenu;

public class ResideMenu {
}
