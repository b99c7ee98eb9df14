package app.text;

public class StringDecoder {
    public static final String[] charData = { "" };
    public static final String[] indexData = { "" };
    public static final String[] lookupData = { "" };

    // Each string's start offset is stored as two chars in indexData; the next entry's start marks its end.
    // Every position in between points through lookupData to one char in charData.
    public static String decode(int stringId) {
        int startIndexPage = stringId / 4096;
        int startIndexOffset = stringId % 4096;

        int endIndex = stringId + 1;
        int endIndexPage = endIndex / 4096;
        int endIndexOffset = endIndex % 4096;

        String startPage = indexData[startIndexPage];
        String endPage = indexData[endIndexPage];

        int start = (startPage.charAt(startIndexOffset * 2) & 0xFFFF)
                | ((startPage.charAt(startIndexOffset * 2 + 1) & 0xFFFF) << 16);

        int end = (endPage.charAt(endIndexOffset * 2) & 0xFFFF)
                | (endPage.charAt(endIndexOffset * 2 + 1) << 16);

        int length = end - start;
        char[] decoded = new char[length];

        for (int i = 0; i < length; i++) {
            int dataIndex = start + i;
            int dataPage = dataIndex / 8192;
            int dataOffset = dataIndex % 8192;

            int letterIdx = lookupData[dataPage].charAt(dataOffset) & 0xFFFF;

            int charPage = letterIdx / 8192;
            int charOffset = letterIdx % 8192;

            decoded[i] = charData[charPage].charAt(charOffset);
        }

        return new String(decoded);
    }
}
