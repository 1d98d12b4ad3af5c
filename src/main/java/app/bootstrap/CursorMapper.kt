package app.bootstrap

class CursorMapper(val factory: (String, String, String, String, Long?) -> Any, val kind: Int) : (l.a_2) -> Any {
    public override fun invoke(cursor: l.a_2): Any {
        // Indexes follow the SELECT column order. A null in columns 0 to 3 throws
        // NullPointerException.
        val id = cursor.c(0)!!
        val businessId = cursor.c(1)!!
        val parentId = cursor.c(2)!!
        val name = cursor.c(3)!!
        val position = cursor.b(4)
        return factory.invoke(id, businessId, parentId, name, position)
    }
}
