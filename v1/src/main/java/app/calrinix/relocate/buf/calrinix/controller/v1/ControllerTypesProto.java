/*
 * Builds a protobuf file descriptor once, in the static initializer, from serialized descriptor
 * data, and getDescriptor hands out that same instance.
 */
package app.calrinix.relocate.buf.calrinix.controller.v1;

/** Holds the file descriptor of the group and server definitions. */
public final class ControllerTypesProto {
  private ControllerTypesProto() {}

  public static app.calrinix.relocate.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  app.calrinix.relocate.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor bytes are kept as a string, and the empty array passed below means
    // this file depends on no other descriptor file.
    java.lang.String[] descriptorData = {
      "\n-calrinix/controller/v1/controller_type" +
      "s.proto\022\026calrinix.controller.v1\"\021\n\017Group" +
      "Definition\"\022\n\020ServerDefinitionb\006proto3"
    };
    descriptor = app.calrinix.relocate.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new app.calrinix.relocate.protobuf.Descriptors.FileDescriptor[] {
        });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
