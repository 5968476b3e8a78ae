/*
 * Two lists with the same id and name shape. They are separate classes, so a type entry and a
 * category entry are not interchangeable without conversion.
 */
package com.telrivia.baselibrary.bean;

import java.util.List;

/**
 * Feedback types and categories.
 */
public class FeedBackCommitBean {
    private List<TypeListDTO> type_list;
    private List<CategoryListDTO> category_list;

    public List<TypeListDTO> getType_list() {
        return type_list;
    }

    public List<CategoryListDTO> getCategory_list() {
        return category_list;
    }

    /**
     * Read-only entry. Unset values read as 0 and null.
     */
    public static class TypeListDTO {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class CategoryListDTO {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
