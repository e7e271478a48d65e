/**
 * Holds a name with a one-byte code, both public and set by the constructor.
 */
public final class TaggedValue
{
   public String name;
   public byte code;
   
   public TaggedValue(final String name, final byte code) {
      this.name = name;
      this.code = code;
   }
}
