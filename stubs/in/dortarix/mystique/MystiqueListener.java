// Stand-in for the Mystique dynamic-UI library's listener (outside code, not served): the view's console lines.
package in.dortarix.mystique;

public interface MystiqueListener {
    void onLog(String level, String message);
}
