package us.ms.state.its.common.struts;

/**
 * One option of an HTML select list: the id sent with the form and the
 * text shown to the user.
 */
public class HtmlSelectOption {

    private String id;
    private String text;

    public HtmlSelectOption(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getId() {
        return id;
    }
}
