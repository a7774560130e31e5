// Stand-in for AE2's Repo.
package appeng.client.gui.me.common;

public class Repo {
    public void updateView() {
    }
}
