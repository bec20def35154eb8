/*
 * Returns the fixed target name "fabric" whenever getCurrentTarget is called.
 */
package architectury_inject_DragonLib31201_common_4c1bb04a5df44f8bab70e423aded6e22_bfa81647eeda8038b3bcdbf35fc34bb1482c07ec7f93c8e2b7dbce96b3ec4da4dragonlibcommon310beta2devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
