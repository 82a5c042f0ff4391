// Stand-in for pdfium's com.shockwave.pdfium.PdfDocument (document meta and outline entries only).
package com.shockwave.pdfium;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PdfDocument {

    public static class Meta {
        String title;
        String author;
        String subject;
        String keywords;
        String creator;
        String producer;
        String creationDate;
        String modDate;

        public Meta(Map<String, String> info) {
            title = info.get("Title");
            author = info.get("Author");
            subject = info.get("Subject");
            keywords = info.get("Keywords");
            creator = info.get("Creator");
            producer = info.get("Producer");
            creationDate = info.get("CreationDate");
            modDate = info.get("ModDate");
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getSubject() {
            return subject;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getCreator() {
            return creator;
        }

        public String getProducer() {
            return producer;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public String getModDate() {
            return modDate;
        }
    }

    public static class Bookmark {
        String title;
        long pageIdx;
        List<Bookmark> children = new ArrayList<>();

        public String getTitle() {
            return title;
        }

        public long getPageIdx() {
            return pageIdx;
        }

        public boolean hasChildren() {
            return !children.isEmpty();
        }

        public List<Bookmark> getChildren() {
            return children;
        }
    }
}
