/*
 * Builds and exposes the protobuf descriptor for a set of server-host messages and a service,
 * using the relocated protobuf runtime. A static initializer parses the serialized descriptor
 * once, links it to the descriptors of two dependency files, then takes each message type by index
 * and pairs it with a field accessor table for reflective get and set. Other code reads the shared
 * static fields only after this class has been initialized, and getDescriptor returns the finished
 * file descriptor.
 */
package app.calrinix.relocate.buf.calrinix.controller.v1;

public final class ServerHostApiProto {
  /**
   * Private constructor, so the class is only a holder of static state and cannot be instantiated.
   */
  private ServerHostApiProto() {}
  /**
   * Registers nothing, because the body is empty; callers can still pass a registry without
   * special-casing this file.
   */
  public static void registerAllExtensions(
      app.calrinix.relocate.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Overload for the full registry, which is a subtype of the lite registry in the protobuf
   * library.
   */
  public static void registerAllExtensions(
      app.calrinix.relocate.protobuf.ExtensionRegistry registry) {
    // The cast makes this call resolve to the lite overload; without it the call would pick this
    // same method and recurse until the stack overflows.
    registerAllExtensions(
        (app.calrinix.relocate.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Each descriptor and accessor table field is static final, so the static block below must
   * assign every one of them exactly once.
   */
  static final app.calrinix.relocate.protobuf.Descriptors.Descriptor
    internal_static_calrinix_controller_v1_ServerHostStartServerRequest_descriptor;
  static final 
    app.calrinix.relocate.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_calrinix_controller_v1_ServerHostStartServerRequest_fieldAccessorTable;
  static final app.calrinix.relocate.protobuf.Descriptors.Descriptor
    internal_static_calrinix_controller_v1_ServerHostStreamServerLogsRequest_descriptor;
  static final 
    app.calrinix.relocate.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_calrinix_controller_v1_ServerHostStreamServerLogsRequest_fieldAccessorTable;
  static final app.calrinix.relocate.protobuf.Descriptors.Descriptor
    internal_static_calrinix_controller_v1_ServerHostStreamServerLogsResponse_descriptor;
  static final 
    app.calrinix.relocate.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_calrinix_controller_v1_ServerHostStreamServerLogsResponse_fieldAccessorTable;
  static final app.calrinix.relocate.protobuf.Descriptors.Descriptor
    internal_static_calrinix_controller_v1_ServerHostServerExecuteCommandRequest_descriptor;
  static final 
    app.calrinix.relocate.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_calrinix_controller_v1_ServerHostServerExecuteCommandRequest_fieldAccessorTable;
  static final app.calrinix.relocate.protobuf.Descriptors.Descriptor
    internal_static_calrinix_controller_v1_ServerHostServerExecuteCommandResponse_descriptor;
  static final 
    app.calrinix.relocate.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_calrinix_controller_v1_ServerHostServerExecuteCommandResponse_fieldAccessorTable;

  /**
   * Returns the file descriptor built in the static block; class initialization finishes before
   * any caller can reach this method, so the field is already set.
   */
  public static app.calrinix.relocate.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final, but only the static block writes it.
   */
  private static  app.calrinix.relocate.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The string pieces make up one serialized file descriptor; they are split across
    // concatenations only to keep each line short, and must stay byte-exact or parsing fails.
    java.lang.String[] descriptorData = {
      "\n,calrinix/controller/v1/server_host_" +
      "api.proto\022\026calrinix.controller.v1\032-calr" +
      "inix/controller/v1/controller_type" +
      "s.proto\032\037google/protobuf/timestamp.proto" +
      "\"\237\001\n\034ServerHostStartServerRequest\022=\n\005gro" +
      "up\030\001 \001(\0132\'.calrinix.controller.v1.Gro" +
      "upDefinitionR\005group\022@\n\006server\030\002 \001(\0132(.calri" +
      "nix.controller.v1.ServerDefinition" +
      "R\006server\"@\n!ServerHostStreamServerLogsRe" +
      "quest\022\033\n\tserver_id\030\001 \001(\tR\010serverId\"x\n\"Se" +
      "rverHostStreamServerLogsResponse\0228\n\ttime" +
      "stamp\030\001 \001(\0132\032.google.protobuf.Timestamp" +
      "R\ttimestamp\022\030\n\007content\030\002 \001(\tR\007content\"^\n" +
      "%ServerHostServerExecuteCommandRequest\022\033" +
      "\n\tserver_id\030\001 \001(\tR\010serverId\022\030\n\007command\030\002" +
      " \001(\tR\007command\"(\n&ServerHostServerExecute" +
      "CommandResponse2\352\004\n\021ServerHostService\022m\n" +
      "\013StartServer\0224.calrinix.controller.v1" +
      ".ServerHostStartServerRequest\032(.calrinix" +
      ".controller.v1.ServerDefinition\022`\n\nSt" +
      "opServer\022(.calrinix.controller.v1.Ser" +
      "verDefinition\032(.calrinix.controller.v" +
      "1.ServerDefinition\022d\n\016ReattachServer\022(.calr" +
      "inix.controller.v1.ServerDefinitio" +
      "n\032(.calrinix.controller.v1.ServerDefin" +
      "ition\022\217\001\n\016ExecuteCommand\022=.calrinix.con" +
      "troller.v1.ServerHostServerExecuteComman" +
      "dRequest\032>.calrinix.controller.v1.Ser" +
      "verHostServerExecuteCommandResponse\022\213\001\n\020S" +
      "treamServerLogs\0229.calrinix.controller" +
      ".v1.ServerHostStreamServerLogsRequest\032:." +
      "calrinix.controller.v1.ServerHostStre" +
      "amServerLogsResponse0\001B<\n$build.buf.gen." +
      "calrinix.controller.v1B\022ServerHostApi" +
      "ProtoP\001b\006proto3"
    };
    // Parses the serialized data and resolves type references against the dependency descriptors
    // passed in the array, so those dependencies must be available before this runs.
    descriptor = app.calrinix.relocate.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new app.calrinix.relocate.protobuf.Descriptors.FileDescriptor[] {
          app.calrinix.relocate.buf.calrinix.controller.v1.ControllerTypesProto.getDescriptor(),
          app.calrinix.relocate.protobuf.TimestampProto.getDescriptor(),
        });
    // Message types are fetched by position, so indices 0 through 4 must match the order in which
    // the messages appear in the serialized data; reordering either side would pair the wrong
    // descriptor with the wrong accessor table.
    internal_static_calrinix_controller_v1_ServerHostStartServerRequest_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are camel-case stems that the reflection layer joins to prefixes such as get and
    // set; for example, "Group" leads it to getGroup and setGroup.
    internal_static_calrinix_controller_v1_ServerHostStartServerRequest_fieldAccessorTable = new
      app.calrinix.relocate.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_calrinix_controller_v1_ServerHostStartServerRequest_descriptor,
        new java.lang.String[] { "Group", "Server", });
    internal_static_calrinix_controller_v1_ServerHostStreamServerLogsRequest_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_calrinix_controller_v1_ServerHostStreamServerLogsRequest_fieldAccessorTable = new
      app.calrinix.relocate.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_calrinix_controller_v1_ServerHostStreamServerLogsRequest_descriptor,
        new java.lang.String[] { "ServerId", });
    internal_static_calrinix_controller_v1_ServerHostStreamServerLogsResponse_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_calrinix_controller_v1_ServerHostStreamServerLogsResponse_fieldAccessorTable = new
      app.calrinix.relocate.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_calrinix_controller_v1_ServerHostStreamServerLogsResponse_descriptor,
        new java.lang.String[] { "Timestamp", "Content", });
    internal_static_calrinix_controller_v1_ServerHostServerExecuteCommandRequest_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_calrinix_controller_v1_ServerHostServerExecuteCommandRequest_fieldAccessorTable = new
      app.calrinix.relocate.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_calrinix_controller_v1_ServerHostServerExecuteCommandRequest_descriptor,
        new java.lang.String[] { "ServerId", "Command", });
    internal_static_calrinix_controller_v1_ServerHostServerExecuteCommandResponse_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_calrinix_controller_v1_ServerHostServerExecuteCommandResponse_fieldAccessorTable = new
      app.calrinix.relocate.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_calrinix_controller_v1_ServerHostServerExecuteCommandResponse_descriptor,
        new java.lang.String[] { });
    // Both dependency lookups run again after setup, and their return values are discarded.
    app.calrinix.relocate.buf.calrinix.controller.v1.ControllerTypesProto.getDescriptor();
    app.calrinix.relocate.protobuf.TimestampProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
