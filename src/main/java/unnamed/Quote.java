package unnamed;

/**
 * One quote shown in the list, held as its text.
 */
public class Quote {
    private final String content;

    public Quote(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
