/*
 * Holds a set of test questions with a total count. Each QuestionsBean has an ID, description,
 * type code, type name and type colour as text, an untyped picture list, its options and an
 * isCheck flag; each OptionsBean has an ID, description, sort index, untyped picture list,
 * question type, and isCheck and isSubmit flags. Values are stored and returned as set: total is
 * not computed from the questions list, and nothing here sorts options or links flags.
 */
package com.galbetor.anquanmanager.bean;

import java.util.List;

public class QiYeTestBean {

    /**
     * total is separate from questions.size(): with 10 questions loaded it still reads 0 until
     * setTotal is called.
     */
    private int total;
    private List<QuestionsBean> questions;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    public static class QuestionsBean {

        private String ID;
        private String QuestionDesc;
        private String QuestionType;
        private String QuestionTypeName;
        private String QuestionTypeColor;
        /**
         * isCheck starts false and changes only through setCheck.
         */
        private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * QuestionPic is typed List<?>, so each element reads as Object and nothing but null can
         * be added through this reference.
         */
        private List<?> QuestionPic;
        private List<OptionsBean> Options;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getQuestionDesc() {
            return QuestionDesc;
        }

        public void setQuestionDesc(String QuestionDesc) {
            this.QuestionDesc = QuestionDesc;
        }

        public String getQuestionType() {
            return QuestionType;
        }

        public void setQuestionType(String QuestionType) {
            this.QuestionType = QuestionType;
        }

        public String getQuestionTypeName() {
            return QuestionTypeName;
        }

        public void setQuestionTypeName(String QuestionTypeName) {
            this.QuestionTypeName = QuestionTypeName;
        }

        public String getQuestionTypeColor() {
            return QuestionTypeColor;
        }

        public void setQuestionTypeColor(String QuestionTypeColor) {
            this.QuestionTypeColor = QuestionTypeColor;
        }

        public List<?> getQuestionPic() {
            return QuestionPic;
        }

        public void setQuestionPic(List<?> QuestionPic) {
            this.QuestionPic = QuestionPic;
        }

        public List<OptionsBean> getOptions() {
            return Options;
        }

        public void setOptions(List<OptionsBean> Options) {
            this.Options = Options;
        }

        public static class OptionsBean {

            private String ID;
            private String OptionDesc;
            /**
             * SortIndex is stored as given; this class never reorders Options by it.
             */
            private int SortIndex;
            /**
             * OptionPic is List<?> like QuestionPic, so its elements also read as Object.
             */
            private List<?> OptionPic;
            /**
             * QuestionType is kept on each option and set separately from the question's own type.
             */
            private String QuestionType;
            private boolean isCheck;

            public String getQuestionType() {
                return QuestionType;
            }

            public void setQuestionType(String questionType) {
                QuestionType = questionType;
            }

            /**
             * isSubmit and isCheck both start false and are independent; setting one never touches
             * the other.
             */
            private boolean isSubmit;

            public boolean isCheck() {
                return isCheck;
            }

            public boolean isSubmit() {
                return isSubmit;
            }

            public void setSubmit(boolean submit) {
                isSubmit = submit;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getOptionDesc() {
                return OptionDesc;
            }

            public void setOptionDesc(String OptionDesc) {
                this.OptionDesc = OptionDesc;
            }

            public int getSortIndex() {
                return SortIndex;
            }

            public void setSortIndex(int SortIndex) {
                this.SortIndex = SortIndex;
            }

            public List<?> getOptionPic() {
                return OptionPic;
            }

            public void setOptionPic(List<?> OptionPic) {
                this.OptionPic = OptionPic;
            }
        }
    }
}
