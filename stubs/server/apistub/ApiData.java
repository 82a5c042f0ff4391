// Stands in for the app's HTTP API server: its in-memory data, loaded fresh from seed.txt on each start.
package apistub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ApiData {

    static class User {
        String id, name, email, password, image, token, gcmId;
        boolean premium;
    }

    static class Category {
        String id, name, description;
    }

    static class Book {
        String id, categoryId, title, author, publisher, description;
        int readCount;
    }

    static class Chapter {
        String id, bookId, type, title, description, file;
        List<String> actors = new ArrayList<>();
        List<String> pages = new ArrayList<>();
    }

    static class Comment {
        int id, chapterId, bookId, status;
        String name, content, datetime;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Category> categories = new LinkedHashMap<>();
    final Map<String, Book> books = new LinkedHashMap<>();
    final Map<String, Chapter> chapters = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final List<String[]> feedback = new ArrayList<>();

    ApiData() throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                ApiData.class.getResourceAsStream("seed.txt"), StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "user":
                    addUser(f[1], f[2], f[3], "");
                    break;
                case "category":
                    Category category = new Category();
                    category.id = f[1];
                    category.name = f[2];
                    category.description = f[3];
                    categories.put(category.id, category);
                    break;
                case "book":
                    Book book = new Book();
                    book.id = f[1];
                    book.categoryId = f[2];
                    book.title = f[3];
                    book.author = f[4];
                    book.publisher = f[5];
                    book.description = f[6];
                    books.put(book.id, book);
                    break;
                case "chapter":
                    Chapter chapter = new Chapter();
                    chapter.id = f[1];
                    chapter.bookId = f[2];
                    chapter.type = f[3];
                    chapter.title = f[4];
                    chapter.description = f[5];
                    chapter.file = f[6];
                    chapters.put(chapter.id, chapter);
                    break;
                case "actor":
                    chapters.get(f[1]).actors.add(f[2]);
                    break;
                case "page":
                    chapters.get(f[1]).pages.add(f[2]);
                    break;
                case "comment":
                    addComment(Integer.parseInt(f[1]), Integer.parseInt(chapters.get(f[1]).bookId), f[2], f[3], f[4], 1);
                    break;
                default:
                    throw new IOException("seed.txt: unknown record " + line);
            }
        }
        reader.close();
    }

    User addUser(String name, String email, String password, String image) {
        User user = new User();
        user.id = String.valueOf(users.size() + 1);
        user.name = name;
        user.email = email;
        user.password = password;
        user.image = image;
        users.put(user.id, user);
        return user;
    }

    User userByEmail(String email) {
        for (User user : users.values()) {
            if (user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    Comment addComment(int chapterId, int bookId, String name, String content, String datetime, int status) {
        Comment comment = new Comment();
        comment.id = comments.size() + 1;
        comment.chapterId = chapterId;
        comment.bookId = bookId;
        comment.name = name;
        comment.content = content;
        comment.datetime = datetime;
        comment.status = status;
        comments.add(comment);
        return comment;
    }
}
